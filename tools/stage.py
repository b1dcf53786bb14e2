#!/usr/bin/env python3
"""Staging: copies src/main/java into <target>/staged, leaving out the first-commit files that
staging.txt does not name yet (a line names a file, or a folder with all below it).
Files added since the first commit are always copied. Goes away once every file is in.
usage: stage.py <project dir> <target dir>"""
import os, shutil, subprocess, sys
base, target = sys.argv[1], sys.argv[2]
src, out = os.path.join(base, 'src/main/java'), os.path.join(target, 'staged')
git = lambda *a: subprocess.run(['git', '-C', base, *a], capture_output=True, text=True, check=True).stdout
first = git('rev-list', '--max-parents=0', 'HEAD').split()[-1]
held = {f[len('src/main/java/'):] for f in git('ls-tree', '-r', '--name-only', first, '--', 'src/main/java').split('\n') if f}
listed = [l.strip().rstrip('/') for l in open(os.path.join(base, 'staging.txt'), encoding='utf-8')
          if l.strip() and not l.startswith('#')]
shutil.rmtree(out, ignore_errors=True)
n = 0
for dp, dn, fn in os.walk(src):
    for f in fn:
        rel = os.path.relpath(os.path.join(dp, f), src).replace(os.sep, '/')
        if rel in held and not any(rel == l or rel.startswith(l + '/') for l in listed):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(dp, f), os.path.join(out, rel))
        n += 1
print('stage: %d files of src/main/java in the build, %d first-commit files still out' % (n, len([h for h in held if not any(h == l or h.startswith(l + '/') for l in listed)])))
